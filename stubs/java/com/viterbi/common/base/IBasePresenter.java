/* Stand-in for the vendor's presenter marker interface (com.viterbi.common), written for this
   project: the type bound for a screen's presenter. */
package com.viterbi.common.base;

public interface IBasePresenter {
}
