// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves:
// only the members this app calls.
package com.google.android.ump;

/** An error of the consent SDK; the stand-in never makes one. */
public class FormError {
}
