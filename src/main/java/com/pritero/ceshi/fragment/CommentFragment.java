/*
 * Lists comments on the application's current test and posts new ones. onCreateView binds the
 * views; initData, which runs afterwards, creates the comment list, attaches the adapter and loads
 * the first page. Each loadComments call uses the number of comments already held as its offset,
 * and CommentHandler calls it again for messages 203 and 204, with ListLoadCallback taking the
 * results. submitComment needs a stored token and hands a locally built Comment to
 * PublishCallback.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.component.XListView;
import com.pritero.ceshi.model.Comment;
import com.pritero.ceshi.model.UserProfile;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentFragment extends BaseFragment {

    XListView listView;

    View maskView;

    EditText contentInput;

    Button postButton;

    ArrayList<Comment> comments;

    public String pageName = "comment";
    String logTag = "CommentFragment";

    LinearLayout emptyView = null;
    private TextView emptyTextView = null;

    /**
     * Message codes matched by CommentHandler; both reload through loadComments.
     */
    private final int refreshWhat = 203;
    private final int loadMoreWhat = 204;

    /**
     * Built at field init; it reads comments only when the list asks, so comments must exist
     * before the adapter is attached.
     */
    BaseAdapter adapter = new CommentListAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_comment, container, false);

        initTitleBar(view);

        initViews(view);

        return view;
    }

    /**
     * setOnClickListener makes a view clickable even with null, so the root and the mask consume
     * taps that would otherwise reach what lies beneath them.
     */
    private void initViews(View view) {
        // disable background click event
        view.setOnClickListener(null);

        listView = (XListView) view.findViewById(R.id.page_comment_xlist);
        maskView = view.findViewById(R.id.page_comment_mask);
        maskView.setOnClickListener(null);
        contentInput = (EditText) view.findViewById(R.id.page_comment_content);
        contentInput.setOnFocusChangeListener(new CommentFocusChangeListener(this));

        // listen to the keyboard's send button
        contentInput.setOnEditorActionListener(new CommentEditorActionListener(this));

        titleView.setText("最新评论");
        postButton = (Button) view.findViewById(R.id.page_comment_post);
        postButton.setOnClickListener(new CommentPostClickListener(this));

        // Pull-to-refresh is off; only loading more at the bottom is handled, by PullLoadListener.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new PullLoadListener(this));

        emptyView = (LinearLayout) view.findViewById(R.id.page_no_data);
        emptyTextView = (TextView) emptyView.findViewById(R.id.no_data_text);
        emptyTextView.setOnClickListener(new RefreshMessageClickListener(this));

    }

    @Override
    protected void initData() {
        super.initData();

        comments = new ArrayList<Comment>();
        // comments is created first because attaching the adapter lets the list call getCount,
        // which reads it.
        listView.setAdapter(adapter);
        loadComments();
    }

    Handler handler = new CommentHandler(this);

    protected void submitComment() {

        // A stored token is the only login check; the user string is the one handleLoginResult
        // saved.
        String token = application.getPrefs().getString("token", null);
        String userStr = application.getPrefs().getString("user", null);
        if (token == null) {
            showLogin();
            return;
        } else {
            UserProfile user = new UserProfile();
            user.loadFromString(userStr);

            // Trimmed, so whitespace-only input counts as empty and only shows a toast.
            String content = contentInput.getText().toString().trim();
            if (content.isEmpty()) {
                application.showToast(activity, "请输入评论内容");
            } else {
                String testId = application.getCurrent().getTestId();
                Comment comment = new Comment();
                comment.setText(content);
                Date date = new Date();
                // The time uses the device's default date-time format and is kept on the local
                // Comment; postComment is not given it.
                comment.setCreated(DateFormat.getDateTimeInstance().format(date));
                comment.setTestInfo(application.getCurrent());
                comment.setUser(user);
                api.postComment(token, testId, content, new PublishCallback(this, comment));
            }
        }
    }

    final void loadComments() {
        // The offset is the count already held. Example: with 20 comments loaded and pageSize 10,
        // the request asks for items 20 to 29.
        int offset = comments.size();
        // Without a current test nothing is requested.
        if (application.getCurrent() == null) {
            return;
        } else {
            String testId = application.getCurrent().getTestId();
            api.getComments(testId, offset, pageSize, new ListLoadCallback(this));
        }
    }
}
