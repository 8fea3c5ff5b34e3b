/* Stand-in for the vendor's page identifiers (com.viterbi.basecore), written for this project:
   names the main pages reported to CoreManager.onPageShow. */
package com.viterbi.basecore;

public enum PagePosition {
    HOME, TWO_MAIN, THREE_MAIN, MINE
}
