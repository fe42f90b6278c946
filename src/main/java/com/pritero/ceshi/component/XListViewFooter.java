package com.pritero.ceshi.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritero.ceshi.R;

/**
 * "Load more" footer of a list: a hint text, and a spinner while loading.
 */
public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private View contentView;
    private View progressBar;
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        initViews();
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.xlistview_footer, this, true);
        contentView = findViewById(R.id.xlistview_footer_content);
        progressBar = findViewById(R.id.xlistview_footer_progressbar);
        hintView = findViewById(R.id.xlistview_footer_hint_textview);
    }

    /** One of STATE_NORMAL, STATE_READY (pulled far enough to load) or STATE_LOADING. */
    public void setState(int state) {
        if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            hintView.setText("正在加载...");
        } else {
            progressBar.setVisibility(View.GONE);
            hintView.setText(state == STATE_READY ? "松开载入更多" : "查看更多");
        }
    }

    /** Collapses the footer to no height, e.g. when there is nothing more to load. */
    public void hide() {
        contentView.setVisibility(View.GONE);
    }

    public void show() {
        contentView.setVisibility(View.VISIBLE);
    }
}
