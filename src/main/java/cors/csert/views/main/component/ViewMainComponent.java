package cors.csert.views.main.component;

/**
 * Has no members. An instance is passed to App.provideViewMainComponent, and that call yields the
 * ViewMainInjector.
 */
public class ViewMainComponent {
}
