// Stand-in for the LINE SDK's ID token type (named only by the SDK's internal parsers).
package com.linecorp.linesdk;

public class LineIdToken {
}
