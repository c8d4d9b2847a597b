/*
 * Four presets fixed once at class load, each taking its numeric argument from Flags.enabled.
 */
package app.serial;

import app.config3.UnitFunctionOne;

import app.map.ComposeLambdaDispatcher;

import nodes.Alignment;

import serialbase.Flags;

import specs.Spec;

public abstract class Presets {
  /**
   * Flags.enabled gives 20, otherwise 21; the UnitFunctionOne argument is the same either way, so
   * the two choices differ only in that number.
   */
  public static final Spec primarySpec = Flags.enabled ?
          new Spec(20, new UnitFunctionOne(4)) :
          new Spec(21, new UnitFunctionOne(4));

  public static final Spec secondarySpec = Flags.enabled ?
          new Spec(20, new UnitFunctionOne(5)) :
          new Spec(21, new UnitFunctionOne(5));

  /**
   * Same pattern for alignments: 17 when enabled, 18 otherwise, with dispatcher 23 here and 24
   * below. A later change to Flags.enabled leaves these finals as they are.
   */
  public static final Alignment primaryAlignment = Flags.enabled ?
          new Alignment(new ComposeLambdaDispatcher(23), 17) :
          new Alignment(new ComposeLambdaDispatcher(23), 18);

  public static final Alignment secondaryAlignment = Flags.enabled ?
          new Alignment(new ComposeLambdaDispatcher(24), 17) :
          new Alignment(new ComposeLambdaDispatcher(24), 18);
}
