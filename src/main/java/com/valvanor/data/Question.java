package com.valvanor.data;

/**
 * The question an {@link Answer} belongs to.
 */
public class Question {
}
