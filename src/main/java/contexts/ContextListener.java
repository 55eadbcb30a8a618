package contexts;

/** Marks a holder of the app context (PromoManager). */
public interface ContextListener {
}
