/*
 * Plain pair of public Strings naming a task and holding its value.
 */
package com.example.model.request;

public class TaskModel {
    public String taskName;
    public String taskValue;
}
