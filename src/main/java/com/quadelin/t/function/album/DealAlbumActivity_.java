/*
 * Subclass of DealAlbumActivity that does the wiring its annotations call for. During onCreate it
 * registers itself with its own notifier and reads the deal extra before the parent's onCreate
 * runs. It then puts the previous notifier back and sets the layout. Every setContentView override
 * fires the notifier, whose onViewChanged callback binds the four views and then runs afterViews.
 * Because of this order, afterViews sees both the restored page position and the deal.
 */
package com.quadelin.t.function.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadelin.t.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.Product;

public final class DealAlbumActivity_
    extends DealAlbumActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers routes the registration made in init_ to this activity's notifier.
        // The previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the restored position is already set when the view
        // callback runs afterViews.
        setContentView(R.layout.activity_albums);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // HasViews declares a plain findViewById, which Activity's generic one does not satisfy.
        return super.findViewById(id);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the deal but does not rebind the views or rerun afterViews.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras, or the deal key is absent, deal keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey("com.quadelin.t.intent.extra.EXTRA_DEAL")) {
                deal = ((Product) extras_.getSerializable("com.quadelin.t.intent.extra.EXTRA_DEAL"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        countView = ((TextView) hasViews.findViewById(R.id.count));
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        descriptionView = ((TextView) hasViews.findViewById(R.id.description));
        // Runs only after all four views are bound, since afterViews and initData use every one of
        // them.
        afterViews();
    }

}
