/*
 * Applies one value to a Session.Context builder. Index 0 appends a ContextualData builder to the
 * repeated data list, so each call adds another entry. Any other index sets the iap flag.
 */
package io.bidmachine;

import com.explorestack.protobuf.BoolValue;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.util.Executable;

public final class SessionContextSetter implements Executable {

    public final int index;
    public final Session.Context.Builder target;

    public SessionContextSetter(Session.Context.Builder target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override

        public final void execute( Object value) {
            switch (index) {
        case 0:{
                
                    
            ContextualData.Builder v = (ContextualData.Builder) value;
        
            target.addData(v);
	
        
                
            }break;default:{
                
                    
            
    
            // Non-Boolean values, null included, are ignored instead of throwing, and iap keeps
            // its previous value.
            if (value instanceof Boolean) {
                BoolValue boolValue = BoolValue.of((Boolean) value);
                target.setIap(boolValue);
            }
        
	
        
                
            }}
        }

}
