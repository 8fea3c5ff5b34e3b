package com.seldelix.new_bookkeeping_1.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application. It holds the channel name of this build and the address of its privacy
 * policy, which the launcher and settings pages hand to the privacy page.
 */
public class App extends VTBApplication {
    /** Channel name of this build. */
    public static String channelName = "official";
    /** Address of the privacy policy; a page on this machine. */
    public static String privacyUrl = "http://localhost/privacy.html";
}
