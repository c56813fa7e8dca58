/*
 * Holds the practise screen's views, each found once when the binding is made. inflate builds the
 * view tree from activity_practise, and the private constructor looks up each view by id in that
 * tree. getRoot hands back the tree's top view, which is what AbstractActivity.createBinding and
 * setContentView expect.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/**
 * View binding for layout activity_practise.
 */
public final class ActivityPractiseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSongValue;
    @NonNull
    public final TextView tvLearn;
    @NonNull
    public final ImageView ivCd;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView btnBack;

    private ActivityPractiseBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvSongValue = rootView.findViewById(R.id.tv_song_value);
        this.tvLearn = rootView.findViewById(R.id.tv_learn);
        this.ivCd = rootView.findViewById(R.id.iv_cd);
        this.btnNext = rootView.findViewById(R.id.btn_next);
        this.btnBack = rootView.findViewById(R.id.btn_back);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout_ attributes are dropped. AbstractActivity
        // later adds it with setContentView, which spreads it over the whole content area.
        return new ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null, false));
    }
}
