package com.eldator.topschool.configuration;

/** One configuration value; empty when the store has none. */
public class ConfigBean {
    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
