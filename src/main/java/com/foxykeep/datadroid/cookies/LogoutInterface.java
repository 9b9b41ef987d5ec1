package com.foxykeep.datadroid.cookies;

/**
 * Implemented by the Application to hear that the server ended the user's session.
 */
public interface LogoutInterface {

    /**
     * Takes no arguments, so nothing says which session ended or why.
     */
    public void userLoggedOut();
}
