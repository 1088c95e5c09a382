/*
 * Models a vendor push payload so OpenClickActivity can parse it from JSON and hand it to
 * MainActivity as an intent extra. Both this class and the nested extras class implement
 * Serializable, which the extra needs. A field of a non-serializable type added to either one
 * would make writing the extra fail at runtime.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * A vendor push message, passed to the main screen as an intent extra; its extras say what to
 * open.
 */
public class ThirdPushEntity implements Serializable {
    private String n_title;
    private NExtrasBean n_extras;

    public String getN_title() {
        return n_title;
    }

    public NExtrasBean getN_extras() {
        return n_extras;
    }

    /**
     * What the push opens: the content model, the article and its cover.
     */
    public static class NExtrasBean implements Serializable {
        private int contentModelId;
        private int articleId;
        private String articleUrl;
        private String coverPicture;

        public int getContentModelId() {
            return contentModelId;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getCoverPicture() {
            return coverPicture;
        }
    }
}
