/*
 * Declares an empty handler class with no fields or methods.
 */
package eu.prirator.enhancedanvil.handlers;

public class PersistentHandler {
}
