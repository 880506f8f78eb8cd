package com.lorberel.logic.entities;

/**
 * Made by HomeService when the home call answers; it has no members.
 */
public class HomeStatus {
}
