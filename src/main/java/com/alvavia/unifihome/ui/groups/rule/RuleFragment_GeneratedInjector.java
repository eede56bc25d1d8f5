/*
 * Declares one method that receives a RuleFragment for member injection.
 */
package com.alvavia.unifihome.ui.groups.rule;

public interface RuleFragment_GeneratedInjector {
  void injectRuleFragment(RuleFragment ruleFragment);
}
