/*
 * Writes one value into a ContextualData builder. Index 0 stores the placement name taken from an
 * AdsType; any other index sets the impression data from an ImpressionData builder. The value's
 * type must match the index, or the cast fails.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.util.Executable;

public final class ContextualDataSetter implements Executable {

    public final int index;
    public final ContextualData.Builder target;

    public ContextualDataSetter(int index, ContextualData.Builder target) {
        this.index = index;
        this.target = target;
    }

    @Override

        public final void execute( Object value) {
            switch (index) {
        case 0:{
                
                    
                
        
        
            AdsType v = (AdsType) value;
    
            target.setPlacement(v.getName());
	
        
                
            }break;default:{
                
                    
            ContextualData.ImpressionData.Builder v = (ContextualData.ImpressionData.Builder) value;
        
            target.setData(v);
	
        
                
            }}
        }

}
