package com.midaza.shortvideo.greathit

import java.io.Serializable

/** A song to practise: its title, its lyrics and the address of its audio. */
data class VideoBean(
    var id: Int = 0,
    var title: String? = null,
    var songValue: String? = null,
    var sourceUrl: String? = null
) : Serializable
