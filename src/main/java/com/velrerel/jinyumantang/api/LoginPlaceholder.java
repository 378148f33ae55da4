/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.velrerel.jinyumantang.api;

class LoginPlaceholder {

}
