/*
 * Describes one sign-up form field and also stores the user's answer. Text fields keep it in
 * inputContnet; choice fields keep it in each option's checked flag. The form sets both in place,
 * so the same objects, read back at submit time, hold what was entered.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * One field of an event's sign-up form: 1 single choice, 2 multiple choice, 3 and 4 text. The
 * user's answer is kept in it.
 */
public class SingUpPopShowEntity {
    private int id;
    private String fieldName;
    private int fieldType;
    private List<FieldOptionsBean> fieldOptions;
    private String inputContnet;

    public int getId() {
        return id;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public List<FieldOptionsBean> getFieldOptions() {
        return fieldOptions;
    }

    public String getInputContnet() {
        return inputContnet;
    }

    public void setInputContnet(String inputContnet) {
        this.inputContnet = inputContnet;
    }

    /**
     * A choice of a choice field and whether the user ticked it.
     */
    public static class FieldOptionsBean {
        private String option;
        private boolean checked;

        public String getOption() {
            return option;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * For a single-choice field, this setter does not clear the other options; a caller must
         * uncheck them itself so that only one choice stays ticked.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
