package unnamed;

/**
 * A piece of work handed to UiHandler.
 */
public abstract class Task implements Runnable {
}
