/* Stand-in for the vendor's base presenter (com.viterbi.common), written for this project:
   keeps the view the presenter works for. */
package com.viterbi.common.base;

public class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
