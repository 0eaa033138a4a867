/*
 * Contract for items that report a status string, as HotTriviaDto and PostDto do.
 */
package com.valvanor.rest.dto;

public interface IStatus {
    String getStatus();
}
