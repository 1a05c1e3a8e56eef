/*
 * Immutable display settings for the in-app browser screen, built through Builder. The caller
 * chains setters and then calls create(), which copies the builder's current values into a new
 * instance. Changing the builder afterwards does not affect instances already created, and one
 * builder can create several.
 */
package com.lv.imanara.core.module.data;

/**
 * アプリ内ブラウザ(WebServiceActivity)の表示設定
 */
public class InternalWebBrowserSetting {
    private final String title;
    private final boolean upButtonEnable;
    private final boolean appendCID;
    private final boolean appendImanaraID;
    private final String windowID;

    /**
     * Private, so instances come from Builder.create(), which passes itself in to have its fields
     * copied.
     */
    private InternalWebBrowserSetting(final Builder builder) {
        title = builder.title;
        upButtonEnable = builder.upButtonEnable;
        appendCID = builder.appendCID;
        appendImanaraID = builder.appendImanaraID;
        windowID = builder.windowID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUpButtonEnable() {
        return upButtonEnable;
    }

    public boolean isAppendCID() {
        return appendCID;
    }

    public boolean isAppendImanaraID() {
        return appendImanaraID;
    }

    /** null または空ならウィンドウIDを指定しない */
    public String getWindowID() {
        return windowID;
    }

    /**
     * Fields that are not set keep their Java defaults: title and windowID are null, and the three
     * flags are false.
     */
    public static class Builder {
        private String title;
        private boolean upButtonEnable;
        private boolean appendCID;
        private boolean appendImanaraID;
        private String windowID;

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setUpButtonEnable(final boolean upButtonEnable) {
            this.upButtonEnable = upButtonEnable;
            return this;
        }

        public Builder setAppendCID(final boolean appendCID) {
            this.appendCID = appendCID;
            return this;
        }

        public Builder setAppendImanaraID(final boolean appendImanaraID) {
            this.appendImanaraID = appendImanaraID;
            return this;
        }

        public Builder setWindowID(final String windowID) {
            this.windowID = windowID;
            return this;
        }

        /**
         * Each call returns a new instance that holds a snapshot of the builder's fields at that
         * moment.
         */
        public InternalWebBrowserSetting create() {
            return new InternalWebBrowserSetting(this);
        }
    }
}
