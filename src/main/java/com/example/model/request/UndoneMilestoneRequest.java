package com.example.model.request;

/**
 * Marks a milestone category undone; it sends exactly the fields of GetMilestonePartRequest.
 */
public class UndoneMilestoneRequest extends GetMilestonePartRequest {
}
