/* Stand-in for the vendor's view marker interface (com.viterbi.common), written for this project:
   screens that a presenter talks to implement it. */
package com.viterbi.common.base;

public interface IBaseView {
}
