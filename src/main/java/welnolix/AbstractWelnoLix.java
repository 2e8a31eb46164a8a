package welnolix;

/**
 * Declares no members; all behaviour comes from WelnoLix.
 */
public abstract class AbstractWelnoLix extends WelnoLix {
}
