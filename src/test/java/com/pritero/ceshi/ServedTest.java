package com.pritero.ceshi;

import com.pritero.ceshi.fragment.DiscoveryFragment;
import com.pritero.ceshi.fragment.NewListFragment;

import org.junit.After;
import org.junit.Before;

import server.ApiServer;

/**
 * Base of the tests that talk to the server replacement: each test gets a fresh server on a free
 * port, the app's server address points at it, and the lists that pages keep in static fields
 * start empty.
 */
public abstract class ServedTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("ceshi.api.base", server.baseUrl());
        NewListFragment.quizzes.clear();
        DiscoveryFragment.recommendList.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
