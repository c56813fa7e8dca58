/*
 * Subclasses supply only the binding factory and the two hooks. The hooks can use binding freely
 * because it is assigned and attached before they run. Any read of the lateinit binding before
 * onCreate throws.
 */
package com.blizzard.tool.base.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * A screen built on a view binding: it creates the binding, sets its root as the content, then
 * calls initView and initData.
 */
abstract class AbstractActivity<VB : ViewBinding> : Activity() {
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
