package com.quametec.bit.quametec;

import org.junit.Before;

/** The app with the stand-in server behind it and a guest signed in, as the login screen's skip leaves it. */
public abstract class SignedInTest extends ServerBackedTest {
    @Before
    public void signIn() throws Exception {
        skipLogin();
    }
}
