/*
 * Runs one test question by question: it loads the active test's questions from FileCache or the
 * api, renders the current question with its options, and moves forward on each pick or back
 * through the history of visited questions. OptionClickListener, PreClickListener,
 * SubmitClickListener and ListResponseHandler work directly on its package-private fields such as
 * currentQuestion, history, choiceViews, selectedChoice and answered. Tests of type jump follow
 * each choice's target question id; other tests step through by index until the last question,
 * where the submit button appears. After going back, message 501 lets ColorHandler highlight the
 * restored choice.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Choice;
import com.pritero.ceshi.model.Question;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionFragment extends BaseFragment {
    TestInfo quiz;
    private TextView testTitleView;
    private TextView viewNumView;
    private TextView commentNumView;
    private TextView progressView;
    private ProgressBar progressBar;
    private TextView questionTitleView;
    private ArrayList<Question> questions;
    /**
     * Holds one inflated row per option; ListResponseHandler replaces its contents with a no-data
     * view on failure.
     */
    LinearLayout choicesLayout;
    private View imageLayout;
    private ImageView questionImage;
    Question currentQuestion;
    /**
     * Choice to highlight after going back; PreClickListener sets it, and ColorHandler uses and
     * clears it.
     */
    Choice selectedChoice;
    /**
     * Questions in the order they were first shown, without duplicates; going back removes the
     * last entry.
     */
    ArrayList<Question> history;
    /**
     * Title TextViews of the current options, each tagged with its Choice; showQuestion rebuilds
     * it.
     */
    ArrayList<TextView> choiceViews;
    Button submitButton;
    private View preButton;
    /**
     * False after options are rendered; PreClickListener sets it to true so it acts only once per
     * render.
     */
    Boolean answered;
    /**
     * Set to true when advance reveals the submit button, and reset to false at the start of each
     * advance.
     */
    private Boolean showSubmit;
    private ColorHandler colorHandler;

    public String type = "question";

    // highlights the previously selected choice after going back
    class ColorHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 501 is the code addChoiceView passes to application.sendMessage; colorHandler is
            // registered with the application in initData.
            switch (msg.what) {
            case 501:

                if (selectedChoice != null) {
                    for (TextView item : choiceViews) {
                        Choice choice = (Choice) item.getTag();
                        int color = activity.getResources().getColor(
                                choice.getChoiceId() == selectedChoice
                                        .getChoiceId() ? R.color.deep_green
                                        : R.color.black);
                        item.setTextColor(color);
                    }
                    // Cleared after one use, so the highlight is applied only once.
                    selectedChoice = null;
                }
                break;
            default:
            }
        }
    };

    String logTag = "QuestionFragment";

    /**
     * Labels options by position; addChoiceView indexes this array by option number, so a question
     * can show at most 14 options.
     */
    private String[] optionLabels = { "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.page_question, container, false);
        initViews(rootView);
        initMenuButtons(rootView);
        return rootView;
    }

    protected void initViews(View rootView) {
        testTitleView = (TextView) rootView.findViewById(R.id.page_question_ceshi_title);
        viewNumView = (TextView) rootView.findViewById(R.id.page_question_ceshi_viewnum);
        commentNumView = (TextView) rootView.findViewById(R.id.page_question_ceshi_commentnum);
        progressView = (TextView) rootView.findViewById(R.id.page_question_jindu);
        progressBar = (ProgressBar) rootView.findViewById(R.id.page_question_pb);
        questionTitleView = (TextView) rootView.findViewById(R.id.page_question_title);
        choicesLayout = (LinearLayout) rootView.findViewById(R.id.page_question_choices_ll);
        preButton = rootView.findViewById(R.id.page_question_pre);
        imageLayout = rootView.findViewById(R.id.page_question_image_Ll);
        questionImage = (ImageView) rootView.findViewById(R.id.page_question_image);
        preButton.setOnClickListener(new PreClickListener(this));
        submitButton = (Button) rootView.findViewById(R.id.page_question_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        colorHandler = new ColorHandler();
        // Registered here and removed in onDestroy.
        application.addHandler(colorHandler);
        testInProgress = true;
        // The lists are created once and reused; onAfterNavigate clears them for each test.
        if (questions == null) {
            questions = new ArrayList<Question>();
        }
        if (choiceViews == null) {
            choiceViews = new ArrayList<TextView>();
        }
        if (history == null) {
            history = new ArrayList<Question>();
        }

        // When the application holds no test list, the previous and next buttons are disabled.
        if (application.getTestList().size() == 0) {
            previousButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
        onAfterNavigate();
    }

    @Override
    protected void onAfterNavigate() {
        // Clears the previous test's state before loading. On a cache hit, loadQuestions renders
        // the first question at once, before quiz is assigned below; advance(null) and
        // showQuestion do not read quiz, so this order works.
        questions.clear();
        history.clear();
        choiceViews.clear();
        loadQuestions();

        // Recorded answers are cleared after loadQuestions returns; a network response for the
        // questions arrives later.
        application.getAnswers().clear();
        quiz = getActiveTest();

        testTitleView.setText(quiz.getTitle());
        viewNumView.setText(quiz.getViewText());
        commentNumView.setText(quiz.getCommentText());

        // The bar's maximum is the question count, which matches the 1-based index passed to
        // setProgress in showQuestion.
        progressBar.setMax(quiz.getQuestionCount());

    }

    private void loadQuestions() {
        // Shows a cached list when there is one, and also requests a new list when
        // FileCache.isCacheFresh rejects the entry for 3600000; an empty entry or invalid JSON
        // goes straight to the network.
        String path = "QuestionList_" + getActiveTest().getTestId();
        String data = FileCache.readCacheFile(path);        
        Log.e("loadQuestionList", data);
        if (data.isEmpty()) {
            requestQuestions();
        } else {
            try {
                JSONObject json = new JSONObject(data);
                parseQuestions(json, true);
                if (!FileCache.isCacheFresh(path, 3600000)) {
                    requestQuestions();
                }                
            } catch (JSONException e) {
                e.printStackTrace();
                requestQuestions();
            }
        }
    }

    private void requestQuestions() {
        TestInfo quiz = getActiveTest();
        api.requestQuestionList(quiz.getTestId(),
                new ListResponseHandler(this));
    }

    /**
     * Appends the parsed questions to questions without clearing it, so the clear in
     * onAfterNavigate is what starts a fresh list. A network response (isCache false) is cached
     * under the same key that loadQuestions reads, and then the first question is shown.
     */
    void parseQuestions(JSONObject json, boolean isCache) {
        try {
            JSONArray items = json.getJSONArray("data");
            if (!isCache) {
                String path = "QuestionList_" + getActiveTest().getTestId();
                FileCache.writeCacheFile(path, json.toString());
            }

            int total = items.length();
            for (int i = 0; i < total; i++) {
                Question model = new Question();
                model.parseJson(items.getJSONObject(i));
                questions.add(model);
            }
            advance(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * null means start, so the first question is shown. For jump tests, a choice with qid above 0
     * shows the question with that id, and nothing changes when no id matches; qid 0 or below
     * reveals submit. Otherwise the next question is questions.get(index), since index is 1-based:
     * index 2 of 5 picks the third entry, and index 5 of 5 reveals submit.
     */
    void advance(Choice choice) {
        showSubmit = false;
        Question next = null;
        if (choice == null) {
            next = questions.get(0);
            currentQuestion = next;
            showQuestion();
        } else if (quiz.getType().equals("jump")) {
            if (choice.getQid() > 0) {
                for (Question question : questions) {
                    if (question.getQuestionId() == choice.getQid()) {
                        currentQuestion = question;
                        showQuestion();
                        return;
                    }
                }
            } else {
                submitButton.setVisibility(View.VISIBLE);
                showSubmit = true;
            }
        } else {
            if (currentQuestion.getIndex() == quiz.getQuestionCount()) {
                submitButton.setVisibility(View.VISIBLE);
                showSubmit = true;
            } else {
                next = questions.get(currentQuestion.getIndex());
                currentQuestion = next;
                showQuestion();
            }
        }
    }

    final void showQuestion() {
        // indexOf uses equals, so going back to a question already in history does not add it
        // again.
        if (history.indexOf(currentQuestion) < 0) {
            history.add(currentQuestion);
        }
        questionTitleView.setText(currentQuestion.getTitle());

        // The progress text is the label followed by index/total, for example 3/10.
        StringBuilder sb = new StringBuilder();
        sb.append("进度：").append(currentQuestion.getIndex()).append("/")
                .append(getActiveTest().getQuestionCount());
        progressView.setText(sb.toString());
        progressBar.setProgress(currentQuestion.getIndex());

        // Old option views are dropped before new ones are added, so choiceViews holds only the
        // current question's titles.
        choiceViews.clear();
        choicesLayout.removeAllViews();
        int i = 0;
        for (Choice choice : currentQuestion.getChoices()) {
            addChoiceView(i, choice);
            i++;
        }
        // There is no back button on the first question, which PreClickListener relies on.
        if (currentQuestion.getIndex() == 1) {
            preButton.setVisibility(View.INVISIBLE);
        } else {
            preButton.setVisibility(View.VISIBLE);
        }
        // A null or empty cover hides the image area; otherwise ImageLoader loads it into
        // questionImage.
        if (currentQuestion.getCover() == null
                || currentQuestion.getCover().isEmpty()) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(currentQuestion.getCover(),
                    questionImage);
        }
    }

    /**
     * Both the row and its title are tagged with the choice: OptionClickListener reads the row's
     * tag, and the color loops read the titles' tags. For example, i = 1 with title Yes gives
     * B、Yes.
     */
    private void addChoiceView(int i, Choice choice) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.page_choice_item, null);
        view.setTag(choice);
        TextView choiceTitle = (TextView) view
                .findViewById(R.id.page_choice_item_title);
        choiceTitle.setTag(choice);
        choiceTitle.setText(new StringBuilder(optionLabels[i]).append("、")
                .append(choice.getTitle()).toString());
        view.setOnClickListener(new OptionClickListener(this));
        choiceViews.add(choiceTitle);
        choicesLayout.addView(view);
        // Each rendered option resets answered and sends 501, so the back button works again and
        // any pending selectedChoice is highlighted.
        answered = false;
        application.sendMessage(501);
    }

    @Override
    public void onDestroy() {
        // Pairs with addHandler in initData.
        application.removeHandler(colorHandler);
        super.onDestroy();
    }

}
