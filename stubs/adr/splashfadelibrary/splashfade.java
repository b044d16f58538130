// Replacement for the B4A splashfade library, written for this project: an empty stand-in (nothing is called).
package adr.splashfadelibrary;

public class splashfade {
}
