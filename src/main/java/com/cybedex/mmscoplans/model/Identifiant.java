/*
 * Declares an empty model class that holds no fields or behaviour.
 */
package com.cybedex.mmscoplans.model;

public class Identifiant {
}
