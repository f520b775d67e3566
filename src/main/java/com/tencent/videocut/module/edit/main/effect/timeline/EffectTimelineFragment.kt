/*
 * Inflates the effect timeline layout and passes its root, together with this fragment, to
 * FragmentViewHelper before returning it as the fragment's view.
 */
package com.tencent.videocut.module.edit.main.effect.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import g.j.a0.y.d.m.FragmentEffectTimelineBinding
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class EffectTimelineFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves it to the fragment manager to add the view to the container.
        val binding = FragmentEffectTimelineBinding.inflate(inflater, container, false)
        FragmentViewHelper.attach(this, binding.root)
        return binding.root
    }
}
