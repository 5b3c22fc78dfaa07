/*
 * Stand-in for the Bukkit API's event handler mark: not the real API. The stand-in's
 * PluginManager calls each method so marked for the events it fires.
 */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
