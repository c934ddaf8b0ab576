/*
 * Runs one start with an empty remote config and prints the recorded callbacks and the channel; it
 * asserts nothing.
 */
package com.norvira.tkg;

import org.junit.Test;

/** The start: the game activity under the manifest's application, then the game's TKGProxy.init. */
public class GameExample extends AppTestBase {
    @Test
    public void run() throws Exception {
        start("");
        System.out.println("TKGProxy.init came back with: " + calls);
        System.out.println("channel: " + TKGProxy.INSTANCE.getChannel());
    }
}
