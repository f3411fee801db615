/*
 * A hand-built ParameterizedType that lets ParseObj give Gson a generic type at runtime, such as a
 * List of one Class or a HashMap of two Classes.
 */
package com.sina.lottery.base.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParseJson implements ParameterizedType {
  private Type superType;

  private Type args[];

  public ParseJson(Type superType, Type... args) {
    this.superType = superType;
    this.args = args;
  }

  @Override
  public Type[] getActualTypeArguments() {
    return args;
  }

  @Override
  public Type getOwnerType() {
    // No owner type; List, HashMap and ResultEntity, the raw types used with it, are top-level.
    return null;
  }

  @Override
  public Type getRawType() {
    return superType;
  }

  /**
   * A single argument matches this fixed-arity overload before the varargs one, which gives a
   * one-element args array.
   */
  public ParseJson(Type superType, Type arg) {
    this.superType = superType;
    this.args = new Type[1];
    this.args[0] = arg;
  }
}
