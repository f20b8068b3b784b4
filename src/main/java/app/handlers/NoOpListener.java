/*
 * Empty class implementing f0_2 that declares no fields or methods.
 */
package app.handlers;

import v.f0_2;

public final class NoOpListener implements f0_2 {
}
