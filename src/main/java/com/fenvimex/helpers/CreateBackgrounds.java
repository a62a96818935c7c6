/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvimex.helpers;

public class CreateBackgrounds {
}
