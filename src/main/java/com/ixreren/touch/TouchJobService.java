/*
 * Declares no members, so it takes all its behavior from BaseJobService.
 */
package com.ixreren.touch;

public class TouchJobService extends BaseJobService{
}
