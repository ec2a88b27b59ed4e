/*
 * Holds the view and Context a fragment passes to attachView, for subclasses to read through
 * getView and getContext. detachView clears only the Context, so viewRef and isViewAttached stay
 * set afterward.
 */
package com.quavorix.lovegomall.lovegomall.mycore.base;

import android.content.Context;

/**
 * <p>模版基类</p>
 */
public class BasePresenter<V extends IBaseView> {

    protected V viewRef;

    private Context contextRef;

    public void attachView(V view, Context context){
        this.viewRef=view;
        this.contextRef=context;
    }


    protected V getView(){
        return viewRef;
    }


    protected Context getContext(){
        return contextRef;
    }

    protected boolean isViewAttached(){
        return viewRef!=null;
    }

    public void detachView(boolean retainInstance){
        if(contextRef!=null){
            contextRef=null;
        }
    }
}
