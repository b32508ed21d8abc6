/*
 * Supplies DefaultLogger instances; a named logger uses the name as its tag, an unnamed one its
 * class's simple name.
 */
package com.talvetra.imjson.client.logging;

/**
 * A factory which returns DefaultLogger instances.
 *
 */
public class DefaultLoggerFactory implements LoggerFactory {
   @Override
   public Logger createNamed(String name) {
      return new DefaultLogger(name);
   }

   @Override
   public Logger create() {
      return new DefaultLogger();
   }

}
