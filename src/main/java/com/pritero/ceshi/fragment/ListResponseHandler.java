package com.pritero.ceshi.fragment;

import com.a.a.a.h;

import org.json.JSONObject;

class ListResponseHandler extends h {
    private final QuestionFragment fragment;

    ListResponseHandler(QuestionFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void a(JSONObject json) {
        // isCache is false, so this response is written to the question cache.
        fragment.parseQuestions(json, false);
    }

    @Override
    public void a(Throwable error, String content) {
        fragment.showNetworkError();
    }

}
