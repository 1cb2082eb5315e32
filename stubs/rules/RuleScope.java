// Stand-in for the measurement SDK's rule-evaluation scope.
package rules;

import script.Scope;

public class RuleScope extends Scope {
    public RuleScope(Scope parent) {
        super(parent);
    }
}
