/*
 * Applies one value to an App protobuf builder, with the field chosen by the index fixed at
 * construction. Index 0 sets storecat from a String, 1 passes a String array to TargetingParams,
 * and any other index sets fmwname. The value must have the type its index expects, or the cast
 * throws ClassCastException.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.util.Executable;

public final class AppSetter implements Executable {

    public final int index;
    public final App.Builder target;

    public AppSetter(App.Builder target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override

        public final void execute( Object value) {
            switch (index) {
        case 0:{
                
                    
            
    
            String v = (String) value;
        
            target.setStorecat(v);
	
        
                
            }break;case 1:{
                
                    
                
        
        
            String[] v = (String[]) value;
    
            TargetingParams.a(target, v);
	
        
                
            }break;default:{
                
                    
            
    
            String v = (String) value;
        
            target.setFmwname(v);
	
        
                
            }}
        }

}
