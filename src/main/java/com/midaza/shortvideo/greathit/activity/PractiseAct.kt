/*
 * Walks through a list of songs passed in by intent, starting at a given index. For each song it
 * shows the title and the song text, and whether the song is already marked as learned. The
 * play/pause, next, learn and back handlers live in the companion object and receive the activity
 * explicitly. They read and change its position, videos and playing fields. A song is marked
 * learned in PrefsUtils under a per-id key, and that also adds one to a shared learned counter.
 * Audio goes through AudioPlayer and is stopped and released when switching songs, pausing or
 * destroying the screen.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AudioPlayer
import unnamed.PrefsUtils
import unnamed.ToastHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    /**
     * Index into videos of the song on screen. It must stay within 0..videos.size-1 because every
     * view refresh and handler indexes with it.
     */
    private var position: Int = 0
    private var videos: ArrayList<VideoBean> = arrayListOf()
    /**
     * Our own record of whether audio is playing. It decides which branch a tap on the CD icon
     * takes.
     */
    private var playing = false

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // initView indexes videos[position], so the list and start index must be read here,
            // before the views are filled.
            videos = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            position = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        setClickListeners()
    }

    override fun initView() {
        // Lets long song text scroll inside the TextView.
        binding.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTitle.text = videos[position].title
        binding.tvSongValue.text = videos[position].songValue
        // The key appends the song id, so id 42 gives "key_is_learn_song42". onLearnClicked reads
        // and writes the same key.
        val isLearnSong = PrefsUtils.getBoolean("key_is_learn_song" + videos[position].id, false)
        if (isLearnSong) {
            binding.tvLearn.text = "已完成"
            binding.tvLearn.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.tvLearn.text = "已学会"
            binding.tvLearn.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopping and releasing here halts playback when the screen is destroyed.
        AudioPlayer.stop()
        AudioPlayer.release()
    }

    private fun setClickListeners(){
        binding.ivCd.setOnClickListener {
            onPlayPauseClicked(this, it)
        }
        binding.btnNext.setOnClickListener {
            onNextClicked(this, it)
        }
        binding.tvLearn.setOnClickListener {
            onLearnClicked(this, it)
        }
        binding.btnBack.setOnClickListener {
            onBackClicked(this, it)
        }
    }

    /**
     * Each handler finishes by reporting the clicked view to SensorsData, whatever branch it took.
     */
    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        private fun onLearnClicked(practiseAct: PractiseAct, v: View) {
            val isLearnSong = PrefsUtils.getBoolean("key_is_learn_song" + practiseAct.videos[practiseAct.position].id, false)
            // An already learned song only shows a toast. Otherwise the shared counter goes up by
            // one, the per-song flag is set and the screen closes, so each song id adds to the
            // counter at most once.
            if (isLearnSong) {
                ToastHelper.show(practiseAct, "您已学会该歌曲")
            } else {
                // 已学会数量+1
                PrefsUtils.putInt("key_greathit_practise_answer_num", PrefsUtils.getInt("key_greathit_practise_answer_num", 0) + 1)
                PrefsUtils.putBoolean("key_is_learn_song" + practiseAct.videos[practiseAct.position].id, true)
                practiseAct.finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onNextClicked(practiseAct: PractiseAct, v: View) {
            // With 5 songs the positions run 0..4. A tap at 4 only shows the toast and position
            // stays put.
            if (practiseAct.position < practiseAct.videos.size - 1) {
                // Audio is stopped and playing is reset before moving on, so the new song starts
                // in the stopped state with the pause icon.
                AudioPlayer.stop()
                AudioPlayer.release()
                practiseAct.playing = false
                practiseAct.position++
                practiseAct.binding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                // Reusing initView refreshes the title, the song text and the learned badge for
                // the new position.
                practiseAct.initView()
            } else {
                ToastHelper.show(practiseAct, "当前已是最大练习题数")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onPlayPauseClicked(practiseAct: PractiseAct, v: View) {
            // While playing, a tap stops playback. Otherwise a tap starts it.
            if (practiseAct.playing) {
                practiseAct.playing = false
                practiseAct.binding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                // playing is set before play starts, so a tap during playback takes the stop
                // branch. img_cd_play is shown while audio runs and img_cd_pause while it is
                // stopped.
                practiseAct.playing = true
                practiseAct.binding.ivCd.setImageResource(R.mipmap.img_cd_play)
                // The completion callback restores the icon and clears playing, so the next tap
                // plays again.
                AudioPlayer.play(practiseAct.videos[practiseAct.position].sourceUrl, {
                    practiseAct.binding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                    practiseAct.playing = false
                    AudioPlayer.release()
                }, true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onBackClicked(practiseAct: PractiseAct, v: View) {
            practiseAct.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
