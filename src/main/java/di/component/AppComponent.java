/*
 * Empty final class; the presenter injector only checks it for null.
 */
package di.component;

public final class AppComponent {
}
