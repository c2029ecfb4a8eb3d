/*
 * Holds one student's class name as StudentDBHelper reads it.
 */
package com.eldator.topschool.configuration;

public class StudentBean {
    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
