package com.dalravik.tingting.presenter;

class BlogRecommendErrorPoster implements Runnable {

    /**
     * This field holds the callback; the presenter is reached one step further through it.
     */
    final BlogRecommendCallback presenter;
    final String message;

    BlogRecommendErrorPoster(BlogRecommendCallback blogRecommendCallback, String error) {
        presenter = blogRecommendCallback;
        this.message = error;
    }

    @Override public void run() {
        presenter.presenter.view.showError(BlogRecommendPresenter.TYPE_RECOMMEND, message);
    }
}
